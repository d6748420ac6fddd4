package app.ad.net

import com.google.gson.annotations.SerializedName

/**
 * 通用 API 响应包装器 (Generic API Response Wrapper)
 *
 * [T] 是真正的业务数据类型 (The actual business data type)
 */
class ApiResponse<T> {
    @SerializedName("data")
    var data: T? = null
        private set // 只允许本类赋值
    @SerializedName("code")
    var code: Int = 0
        private set
    
    @SerializedName("message")
    var message: String = ""
        private set
    
    @SerializedName("status")
    var status: String = ""
        private set
}
