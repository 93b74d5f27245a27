package app.vpn.data

/**
 * Hands null to infoResult when the info request fails.
 */
class NullResultPoster(private val model: ServerListViewModel) : Runnable {
    override fun run() {
        model.infoResult.value = null
    }
}
