package app.base.api.network.adapter

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Call adapter for the plain `Call<T>` services: a call whose answer is not a success (an HTTP error status)
 * throws [HttpException] from `execute()`, so the caller handles it as a failed call.
 */
class CallErrorHandler : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val responseType = getParameterUpperBound(0, returnType as java.lang.reflect.ParameterizedType)
        return object : CallAdapter<Any, Call<Any>> {
            override fun responseType(): Type = responseType
            override fun adapt(call: Call<Any>): Call<Any> = CheckedCall(call)
        }
    }

    private class CheckedCall<T>(private val call: Call<T>) : Call<T> by call {
        override fun execute(): Response<T> {
            val response = call.execute()
            if (!response.isSuccessful) throw HttpException(response)
            return response
        }

        override fun clone(): Call<T> = CheckedCall(call.clone())
    }
}
