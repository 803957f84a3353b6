/*
 * Common response envelope; isError treats a missing code as success and any code other than
 * Config.WEB_RESP_CODE_SUCCESS as failure.
 */
package com.pelbemex.loversGame.retrofit;

import androidx.annotation.Nullable;

import com.pelbemex.loversGame.config.Config;

import java.io.Serializable;

public class BaseResponse implements Serializable {

    public Integer code;
    @Nullable
    public String message;
    public Object data;

    public boolean isError() {
        return code != null && code != Config.WEB_RESP_CODE_SUCCESS;
    }

    public String getMessageOrEmpty() {
        return message == null ? "" : message;
    }

    public Integer getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
