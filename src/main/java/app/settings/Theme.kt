package app.settings

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The colour of a settings item while it is pressed (the app's button blue). */
val Secondary = Color(0xFF3EA0F5)

/** The settings header's logo: the app's placeholder art. */
@Composable
fun AppLogo() = Image(painterResource(me.tito.unlocker.R.drawable.app_logo), "App Logo")
