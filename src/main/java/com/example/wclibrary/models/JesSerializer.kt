/*
 * Converts objects to and from org.json trees by reflection over declared fields, walking each
 * class and then its superclasses. toJson descends through toJsonInternal, which records visited
 * instances by identity hash so that a repeated object becomes an empty JSONObject. fromJson and
 * fromJsonArray first get an instance through allocate. fromJsonInternal then matches each JSON
 * key to a field found by getAbsoluteField and builds the value by field type, using
 * parseArrayElement for array elements and recursion for nested objects. Finally it clears final
 * through setNotFinal and writes the field.
 */
package com.example.wclibrary.models

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.json.JSONArray
import org.json.JSONObject

class JesSerializer{

    companion object{
        /**
         * Uses the no-arg constructor when it works and falls back to UnsafeAllocator on any
         * failure from it. Types that UnsafeAllocator.canAllocate rejects raise
         * UnsupportedOperationException before either is tried.
         */
        @Suppress("UNCHECKED_CAST")
        private fun <T> allocate(type:Class<T>):T{
            return if (UnsafeAllocator.canAllocate(type))
                try{
                    type.newInstance()
                }catch (e:Throwable){
                    UnsafeAllocator.create().newInstance(type) as T
                }
            else throw UnsupportedOperationException("Can't allocate abstract classes")
        }

        /**
         * Creates a JSONObject of given object
         * @param instance instance to serialize
         *
         */
        fun toJson(instance:Any):JSONObject{
            // A fresh visited list is made per call, so identity tracking never carries over
            // between top-level serializations.
            return toJsonInternal(instance, mutableListOf())
        }

        @Suppress("UNCHECKED_CAST")
        @Throws(NullPointerException::class)
        fun <T>fromJson(jes: JSONObject, type: Class<T>):T{
            // The instance is built before any key is read, so fields whose keys are missing from
            // the JSON keep whatever the constructor or allocator left in them.
            val jesInstance = allocate(type)
            fromJsonInternal(jes, jesInstance!!)
            return jesInstance
        }

        fun <T>fromJsonArray(jes: JSONArray, componentType: Class<T>):Array<T>{
            // The result has exactly jes.length() slots, filled in index order, and each index is
            // expected to hold a JSONObject.
            val res = java.lang.reflect.Array.newInstance(componentType, jes.length()) as Array<T>
            for (i  in res.indices){
                val jesInstance = allocate(componentType)
                val obj: JSONObject = jes.optJSONObject(i)
                fromJsonInternal(obj, jesInstance!!)
                res[i] = jesInstance
            }
            return res
        }

        private fun toJsonInternal(jesInstance: Any, instances: MutableList<Int>):JSONObject
        {
            val jes = JSONObject()
            // Identity hash rather than equals, so two distinct but equal objects are both
            // serialized. A revisit of the same object, such as a back-reference, yields an empty
            // object and stops the recursion.
            val hash = System.identityHashCode(jesInstance)
            if (instances.contains(hash)) return jes
            var c: Class<*> = jesInstance.javaClass
            if (!c.isPrimitive)  instances.add(hash)
            // Each pass handles the fields declared directly on c. Then c moves to its superclass,
            // ending after the topmost class, so inherited fields are included.
            do
            {
                val fields = c.declaredFields
                for (f in fields){

                    // Transient fields are skipped. Null fields are skipped further down, so they
                    // appear as absent keys rather than JSON null.
                    if (Modifier.isTransient(f.modifiers)) continue
                    f.isAccessible = true
                    var o: Any? = f.get(jesInstance)

                    if (o != null){
                        if (o.javaClass.isArray){
                            val array = JSONArray()
                            java.lang.reflect.Array.getLength(o).let {length ->
                                for (i in 0 until length)
                                    // An element is recursed only when its component type is
                                    // nested in the class whose fields are being walked. Every
                                    // other element, including primitives and strings, goes to
                                    // JSONArray.put as is.
                                    array.put(if (c == o.javaClass.componentType.enclosingClass) toJsonInternal(java.lang.reflect.Array.get(o, i),  instances) else java.lang.reflect.Array.get(o, i))
                            }
                            jes.put(f.name, array)
                        }
                        else {
                            // Enums are written by name, matching the valueOf lookup on the
                            // reading side. An object whose class is nested inside c is serialized
                            // recursively, and anything else goes to JSONObject.put unchanged.
                            if (o.javaClass.isEnum)
                                o = (o as Enum<*>).name
                            else if (c == o.javaClass.enclosingClass)  o = toJsonInternal(o!!, instances)
                            jes.put(f.name, o)
                        }
                    }
                    else continue
                }
                c = c.superclass ?: break
            } while (true)

            return jes
        }

        @Suppress("UNCHECKED_CAST")
        private fun fromJsonInternal(jes: JSONObject, jesInstance: Any) {
            // Keys are looked up against the runtime class and its superclasses, and keys with no
            // such field are ignored.
            var c = jesInstance.javaClass
            for (key in jes.keys()){
                val field = getAbsoluteField(c, key)?:continue
                field.isAccessible = true
                val value: Any?
                if (field.type.isArray){
                    // Array fields are rebuilt with the declared component type and the JSON
                    // array's length, and each element is converted by parseArrayElement.
                    val jsonArray =  jes.getJSONArray(key)
                    value = java.lang.reflect.Array.newInstance(field.type.componentType, jsonArray.length())
                    for (i in 0 until jsonArray.length())
                        java.lang.reflect.Array.set(value, i, parseArrayElement(jsonArray, i, field.type.componentType, jesInstance))
                }
                else if (field.type.isPrimitive)
                {
                    when {
                        // A boolean field accepts a JSON boolean or a number, where any nonzero
                        // int counts as true: 1 or -3 give true, 0 gives false.
                        java.lang.Boolean.TYPE.isAssignableFrom(field.type!!) -> value = jes.optBoolean(key) || jes.optInt(key) != 0
                        java.lang.Byte.TYPE.isAssignableFrom(field.type!!) -> value = jes.optInt(key).toByte()
                        // A char field takes the first character of the string, and an empty
                        // string throws.
                        java.lang.Character.TYPE.isAssignableFrom(field.type!!) -> value = jes.getString(key)[0]
                        java.lang.Double.TYPE.isAssignableFrom(field.type!!) -> value = jes.optDouble(key)
                        java.lang.Float.TYPE.isAssignableFrom(field.type!!) -> value = jes.optDouble(key).toFloat()
                        java.lang.Integer.TYPE.isAssignableFrom(field.type!!) -> value = jes.optInt(key)
                        java.lang.Long.TYPE.isAssignableFrom(field.type!!) -> value = jes.optLong(key)
                        java.lang.Short.TYPE.isAssignableFrom(field.type!!) -> value = jes.optInt(key).toShort()
                        else -> throw UnsupportedOperationException("UNKNOWN PRIMITIVE TYPE@")
                    }
                }
                else if (String::class.java.isAssignableFrom(field.type!!))  value = jes.optString(key)
                else if (JSONObject::class.java.isAssignableFrom(field.type!!)) value = jes.optJSONObject(key)
                else if (JSONArray::class.java.isAssignableFrom(field.type!!)) value = jes.optJSONArray(key)
                else if (field.type.isEnum) value = field.type.getDeclaredMethod("valueOf", String::class.java).invoke(null, jes.getString(key))
                else{
                    // A nested object field needs a JSONObject under its key, otherwise
                    // IllegalArgumentException is thrown.
                    val obj: JSONObject = jes.optJSONObject(key) ?: throw IllegalArgumentException("no field named: $key")
                    // When allocate fails, the field type is treated as an inner class and
                    // constructed with the current instance as its outer reference. The new object
                    // is then filled recursively.
                    value = try {
                        allocate(field.type!!)
                    }catch (e: Throwable){
                        field.type.getDeclaredConstructor(c).newInstance(jesInstance)
                    }
                    fromJsonInternal(obj, value!!)
                }
                // Final is cleared before writing so that fields declared val can be assigned. If
                // clearing fails, field.set is still attempted.
                setNotFinal(field)
                field.set(jesInstance, value)
            }

        }

        @Suppress("UNCHECKED_CAST")
        private fun parseArrayElement(jes: JSONArray, position: Int, fieldClass: Class<*>, jesInstance: Any):Any?{
            val value: Any?
            if (fieldClass.isPrimitive){
                when {
                    // Unlike object fields, array booleans use optBoolean alone, so a numeric 1 in
                    // the array does not read as true.
                    java.lang.Boolean.TYPE.isAssignableFrom(fieldClass) -> value = jes.optBoolean(position)
                    java.lang.Byte.TYPE.isAssignableFrom(fieldClass) -> value = jes.optInt(position).toByte()
                    java.lang.Character.TYPE.isAssignableFrom(fieldClass) -> value = jes.getString(position)[0]
                    java.lang.Double.TYPE.isAssignableFrom(fieldClass) -> value = jes.optDouble(position)
                    java.lang.Float.TYPE.isAssignableFrom(fieldClass) -> value = jes.optDouble(position).toFloat()
                    java.lang.Integer.TYPE.isAssignableFrom(fieldClass) -> value = jes.optInt(position)
                    java.lang.Long.TYPE.isAssignableFrom(fieldClass) -> value = jes.optLong(position)
                    java.lang.Short.TYPE.isAssignableFrom(fieldClass) -> value = jes.optInt(position).toShort()
                    else -> throw UnsupportedOperationException("UNKNOWN PRIMITIVE TYPE@")
                }
            }
            else if (String::class.java.isAssignableFrom(fieldClass))  value = jes.optString(position)
            else if (JSONObject::class.java.isAssignableFrom(fieldClass)) value = jes.optJSONObject(position)
            else if (JSONArray::class.java.isAssignableFrom(fieldClass)) value = jes.optJSONArray(position)
            else if (fieldClass.isEnum) value = fieldClass.getDeclaredMethod("valueOf", String::class.java).invoke(null, jes.getString(position))
            else{
                val obj = jes.optJSONObject(position)
                value = try {
                    allocate(fieldClass)
                }catch (e: Throwable){
                    // The inner-class fallback passes the object that owns the array field as the
                    // outer instance.
                    fieldClass.getDeclaredConstructor(jesInstance.javaClass).newInstance(jesInstance)
                }
                fromJsonInternal(obj, value!!)
            }
            return value
        }

        private fun getAbsoluteField(cl:Class<*>, name:String):Field?{

            var current = cl
            // Returns the first field with this name declared on cl or one of its superclasses,
            // searching upward. For example, if a subclass's parent declares the field, the first
            // getDeclaredField throws, current becomes the parent and the second lookup returns.
            // The result is null once a class with no superclass also lacks it.
            do {
                return try{
                    current.getDeclaredField(name)
                }catch (e:NoSuchFieldException){
                    if (current.superclass == null) return null
                    current = current.superclass
                    continue
                }
            }while (true)

        }

        private fun setNotFinal(field: Field) {
            // Only final fields are touched: the FINAL bit is cleared in the reflective Field's
            // accessFlags field. Any error from that lookup or write is swallowed, leaving the
            // modifiers unchanged.
            if (Modifier.isFinal(field.modifiers)){
                try {
                    val fieldField = Field::class.java.getDeclaredField("accessFlags")
                    fieldField.isAccessible = true
                    fieldField.setInt(field, field.modifiers and Modifier.FINAL.inv())
                } catch (ignored: Throwable) {
                }
            }
        }

    }

}
