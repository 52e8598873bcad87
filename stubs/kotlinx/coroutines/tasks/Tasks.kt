// Stand-in for kotlinx-coroutines-play-services' Task.await(): hands on to its implementation, merged into RewardHelpers.awaitTask.
package kotlinx.coroutines.tasks

import app.rewards.RewardHelpers
import com.google.android.gms.tasks.Task

suspend fun <T> Task<T>.await(): T = RewardHelpers.awaitTask(this, null)
