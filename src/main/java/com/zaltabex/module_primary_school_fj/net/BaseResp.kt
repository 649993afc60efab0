/*
 * Response wrapper holding a code, a message and a result that defaults to null.
 */
package com.zaltabex.module_primary_school_fj.net

class BaseResp<T>(val code:Int, val msg:String, val result: T? = null)
