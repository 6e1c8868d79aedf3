// Stand-in for the RongCloud IM SDK (item listener), which can't be had (native code, no server):
// what a list hands to its item providers; the stand-in's lists report nothing through it, so it
// declares nothing.
package io.rong.imkit.widget.adapter;

public interface IViewProviderListener<T> {
}
