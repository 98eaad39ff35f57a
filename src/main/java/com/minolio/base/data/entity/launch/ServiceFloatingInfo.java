package com.minolio.base.data.entity.launch;

public class ServiceFloatingInfo {
}
