package com.floating.entity;

public class GroupComCornrDataInfo {
}
