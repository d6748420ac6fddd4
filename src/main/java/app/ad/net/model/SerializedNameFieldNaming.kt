package app.ad.net.model

import app.ad.net.ConfigBootstrap
import app.ad.net.ConfigConstants
import app.ad.net.ConfigFallback
import app.ad.net.ConfigKeys
import app.ad.net.ConfigStrings
import com.google.gson.FieldNamingStrategy
import java.lang.reflect.Field

class SerializedNameFieldNaming : FieldNamingStrategy{

    override fun translateName(field: Field): String {
        field.declaredAnnotations.asIterable().forEach {
            if(it is AdPriorityQueue){
                // The annotation's key is looked up in each table in turn; the first hit is the serialized name.
                // Without a hit the remaining annotations are checked, then the field's own name is used.
                val name = ConfigStrings.lookup(it.value)
                    ?: ConfigBootstrap.lookup(it.value)
                    ?: ConfigFallback.lookup(it.value)
                    ?: ConfigConstants.lookup(it.value)
                    ?: ConfigKeys.lookup(it.value)
                if (name != null) {
                    return name
                }
            }
        }
        return field.name
    }
}
