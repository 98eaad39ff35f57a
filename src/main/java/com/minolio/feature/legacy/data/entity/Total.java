package com.minolio.feature.legacy.data.entity;

public class Total {
}
