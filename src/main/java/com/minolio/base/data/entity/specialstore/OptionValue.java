package com.minolio.base.data.entity.specialstore;

public class OptionValue {
}
