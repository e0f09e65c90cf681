package com.solrovik.ballstarproject.entity;

import java.io.Serializable;

/**
 * 接口回复中的帮助信息，随 CheckNameBean 一起序列化
 */
public class ResponseHelpBean implements Serializable {
}
