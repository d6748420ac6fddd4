// Stand-in for the GDT ad SDK's com.qq.e.base.IBase (not served): marks the SDK's own activities.
package com.qq.e.base

interface IBase
