package com.analytics.reacting.dao;

public class ReactingLogData {
}
