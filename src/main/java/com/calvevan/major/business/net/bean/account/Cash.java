package com.calvevan.major.business.net.bean.account;

/** The account's cash, as the server answers it. */
public class Cash {
}
