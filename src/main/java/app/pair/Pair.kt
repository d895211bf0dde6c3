/*
 * Holds an optional OkHttp Request alongside an optional OkHttp Response.
 */
package app.pair

import okhttp3.Request
import okhttp3.Response

class Pair(val first: Request?, val second: Response?)
