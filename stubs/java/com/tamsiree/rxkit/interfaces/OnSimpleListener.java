/*
 * Stand-in for RxTool's RxKit (com.tamsiree.rxkit), which Maven Central does not serve: the action
 * that RxTool.delayToDo runs.
 */
package com.tamsiree.rxkit.interfaces;

public interface OnSimpleListener {
    void doSomething();
}
