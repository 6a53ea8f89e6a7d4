/*
 * CODE holds the same text as CommonConstant.CODE, so both name one key.
 */
package app.model.constant;

/**
 * @Desc 跳转时抽取的静态参量
 */

public interface JumpMess {

    String CODE = "code";
}
