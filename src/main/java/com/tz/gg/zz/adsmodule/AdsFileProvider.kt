/*
 * Subclass of BaseFileProvider that adds no behaviour of its own.
 */
package com.tz.gg.zz.adsmodule

import lib.content.provider.BaseFileProvider

class AdsFileProvider : BaseFileProvider()
