// Stand-in for the Tencent cloud API SDK's exception (the SDK is not in the tree): the error that the cloud HTTP
// layer (app.net.http.HttpClient) and the face-effect requests throw, with its message.
package com.mc.cpyr.txapi.common.exception

class TencentCloudSDKException(message: String) : Exception(message)
