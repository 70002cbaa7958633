package com.tencent.wecomponent;

/**
 * Stand-in for the component framework's API marker, which can't be had here: an interface that
 * MK.service can hand out.
 */
public interface IApi {
}
