/*
 * Holds the arguments of one SettingsUi.render call so that the same call can be replayed later
 * with a new composer.
 */
package app.settings

import io.ktor.client.HttpClient

/**
 * Recomposition callback that runs SettingsUi.render, the lifecycle logging effect, again.
 */
internal class LifecycleLoggingRestarter(
    private val uid: String,
    private val versionName: String,
    private val timeout: Long,
    private val httpClient: HttpClient,
    private val flags: Int
) : Function2<R.p, Int, Unit> {
    /**
     * The changed argument is not used. The captured flags go through R.d_2.F with bit 0 always
     * set.
     */
    operator override fun invoke(composer: R.p, changed: Int) {
        // Every argument but the composer comes from construction, so a replay always renders with
        // the values captured when this object was made.
        SettingsUi.render(uid, versionName, timeout, httpClient, composer, R.d_2.F(flags or 1))
    }
}
