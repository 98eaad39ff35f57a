package com.minolio.login.data.entity.mapi;

public class UserInfo {
}
