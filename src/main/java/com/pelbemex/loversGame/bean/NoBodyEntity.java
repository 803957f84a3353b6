package com.pelbemex.loversGame.bean;

/**
 * 没有body时用于填充的bean
 */
public class NoBodyEntity {
}
