package com.calvevan.major.business.net.bean.account;

/** What a sign-in gave, posted with a sign-in event. */
public class LoginResultBean {
}
