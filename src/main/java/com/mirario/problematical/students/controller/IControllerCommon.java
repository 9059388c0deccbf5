package com.mirario.problematical.students.controller;

import org.springblade.core.tool.api.R;

/**
 * 控制器公共方法
 */
public interface IControllerCommon {

    /**
     * The failure of a request as an error R carrying the exception's message.
     */
    default <T> R<T> buildR(Exception e) {
        return R.fail(e.getMessage());
    }
}
