/*
 * Gives Gson the generic Map<String, Any?> type, so JSON decodes into a string-keyed map.
 */
package purchasing

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
