package com.tencent.luggage.wxa.standalone_open_runtime.container

import androidx.appcompat.app.AppCompatActivity

/*
 * Stand in for the mini-program runtime's containers: the five screens, each in its own task,
 * that a mini program runs in. Here they are plain screens.
 */

open class WxaContainerActivity0 : AppCompatActivity()

open class WxaContainerActivity1 : AppCompatActivity()

open class WxaContainerActivity2 : AppCompatActivity()

open class WxaContainerActivity3 : AppCompatActivity()

open class WxaContainerActivity4 : AppCompatActivity()
