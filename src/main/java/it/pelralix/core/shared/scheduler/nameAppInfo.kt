package it.pelralix.core.shared.scheduler

import kotlinx.serialization.Serializable

//EVENT NAME APP INFO
@Serializable
data class nameAppInfo(
    val name: String
)
