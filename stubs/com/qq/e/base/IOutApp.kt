// Stand-in for the GDT ad SDK's com.qq.e.base.IOutApp (not served): marks the SDK's activities shown outside the app.
package com.qq.e.base

interface IOutApp
