/*
 * Five empty subclasses of TaskToFrontActivity, numbered 0 to 4. None adds code, so all their
 * behaviour comes from the shared base class.
 */
package com.tencent.mm.plugin.appbrand.utils

/*
 * The trampolines of the mini-program containers: each shares the task affinity of its
 * WxaContainerActivityN (see the manifest), so starting it brings that container's task forward.
 */

class TaskToFrontActivity0 : TaskToFrontActivity()

class TaskToFrontActivity1 : TaskToFrontActivity()

class TaskToFrontActivity2 : TaskToFrontActivity()

class TaskToFrontActivity3 : TaskToFrontActivity()

class TaskToFrontActivity4 : TaskToFrontActivity()
