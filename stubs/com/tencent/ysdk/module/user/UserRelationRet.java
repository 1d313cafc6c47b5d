package com.tencent.ysdk.module.user;

/** Stand-in for YSDK's friend-list result; the stand-in never sends one. */
public class UserRelationRet {
}
