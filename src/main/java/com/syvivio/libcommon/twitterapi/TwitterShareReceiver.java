/*
 * Declares an empty class with no fields or methods, so it carries no behaviour.
 */
package com.syvivio.libcommon.twitterapi;

public class TwitterShareReceiver{
}
