package app.ad.interstitial

//激励广告回调接口
interface AdCallback {
    //广告请求成功
    fun onLoadSuccess()
    //广告加载失败
    fun onError(msg: String)
    //广告曝光
    fun onShow()
    //广告点击
    fun onClick()
    //广告播放完成
    fun onDismiss()
    //广告奖励
    fun onReward()
    //广告关闭
    fun onClose()
}
