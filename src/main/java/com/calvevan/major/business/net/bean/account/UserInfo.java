package com.calvevan.major.business.net.bean.account;

/** The signed-in user's info, as the server answers it. */
public class UserInfo {
}
