package app.chat.presenter

abstract class BaseLoadResult : StateCallback
