package com.example.wclibrary.models

import java.lang.reflect.Modifier

/**
 * Creates an instance without running a constructor, for classes that have no no-argument one
 * (JesSerializer falls back to it). Uses sun.misc.Unsafe.allocateInstance, which the Android
 * runtime and the JVM both provide.
 */
class UnsafeAllocator private constructor(private val unsafe: Any) {

    fun newInstance(type: Class<*>): Any {
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        return allocate.invoke(unsafe, type)
    }

    companion object {
        fun canAllocate(type: Class<*>): Boolean {
            return !type.isInterface && !Modifier.isAbstract(type.modifiers)
        }

        fun create(): UnsafeAllocator {
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val field = unsafeClass.getDeclaredField("theUnsafe")
            field.isAccessible = true
            return UnsafeAllocator(field.get(null)!!)
        }
    }
}
