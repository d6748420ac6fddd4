package com.tz.scenes.utils
