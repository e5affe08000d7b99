package it.pelralix.core.oven

/**
 * Address of the static content servers (recipes, tips and food-locator files and archives of the
 * oven, hob and fridge screens). It is a setting: the system property "static.content.base.url"
 * (runs and tests point it at the stand-in content server on 127.0.0.1), else the local default
 * below. The remote addresses in the code keep their paths: url() puts them under the base.
 */
object StaticContent {

    const val DEFAULT_BASE_URL = "http://127.0.0.1:18081/"

    @JvmStatic
    var baseUrl: String = withSlash(System.getProperty("static.content.base.url", DEFAULT_BASE_URL))
        set(value) {
            field = withSlash(value)
        }

    /**
     * The path (and query) of [remote] under the base, e.g. "https://host.example/statics/a.json"
     * gives "<base>statics/a.json".
     */
    @JvmStatic
    fun url(remote: String): String {
        val hostStart = remote.indexOf("://").let { if (it < 0) 0 else it + 3 }
        val pathStart = remote.indexOf('/', hostStart)
        return baseUrl + if (pathStart < 0) "" else remote.substring(pathStart + 1)
    }

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
