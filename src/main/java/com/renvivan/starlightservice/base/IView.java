package com.renvivan.starlightservice.base;

/**
 * 空接口，用作 view 的类型约束
 */
public interface IView {
}
