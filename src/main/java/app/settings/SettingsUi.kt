/*
 * Builds the settings screen in Compose and holds small checking and buffer helpers used
 * elsewhere. SettingsContent lays out a header holding a back button and the logo, then scrolling
 * SettingsSection groups; every tapped label goes to the dispatcher built for its group.
 * isInstantApp keeps its answer in the two cache fields, keyed by which application context it
 * came from. headersOf trims name and value pairs and passes each one through checkName and
 * checkValue before wrapping them in HttpHeaders. readFully copies exactly the requested number of
 * bytes from a ReadableBuffer into a ByteBuffer, then consumes them.
 */
package app.settings

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import buffer.ReadableBuffer
import viewmodel.DetectorsViewModel
import viewmodel.DialogViewModel
import app.actions.ActionHandler
import app.purchase.LambdaDispatcher
import events.EventLogger
import http.HttpHeaders
import http.format
import http.isSensitiveHeader
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.o_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import helpers.copyBufferTo
import java.io.EOFException
import java.nio.ByteBuffer

object SettingsUi {
/**
 * The application context whose instant-app flag is cached; isInstantApp compares against it by
 * identity, so the cache is reused only for the same context object.
 */
@JvmField
var cachedApplicationContext: Context? = null

/**
 * The cached result of isInstantApp; null means it has not been worked out yet for
 * cachedApplicationContext.
 */
@JvmField
var cachedInstantAppFlag: Boolean? = null

@Composable
fun PainterImage(
    painter: Painter,
    contentDescription: String,
    modifier: Modifier,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1.0f,
    colorFilter: ColorFilter? = null
) {
    // mergeDescendants is false, so the description belongs to this node alone and is not merged
    // with its children.
    val semantics = Modifier.semantics(mergeDescendants = false) {
        this.contentDescription = contentDescription
    }
    // Leaf layout: the painter is drawn by the modifier chain, the node itself takes the minimum size
    Layout(
        modifier
            .then(semantics)
            .clipToBounds()
            .paint(
                painter,
                alignment = alignment,
                contentScale = contentScale,
                alpha = alpha,
                colorFilter = colorFilter
            )
    ) { _, constraints ->
        layout(constraints.minWidth, constraints.minHeight) {}
    }
}

@Composable
fun LifecycleLoggingEffect(
    name: String,
    label: String,
    timestamp: Long,
    logger: EventLogger
) {
    // The owner is read from composition, so a different owner in scope gives a different effect
    // key.
    val lifecycleOwner = LocalLifecycleOwner.current
    // When the owner changes, the old observer is removed in onDispose before a new one is added
    // to the new owner, so events are never logged twice.
    DisposableEffect(lifecycleOwner) {
        // Every lifecycle event is forwarded with the same name, label and timestamp that were
        // captured when the effect started.
        val observer = LifecycleEventObserver { _, event ->
            logger.onEvent(event, name, label, timestamp)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}

/** The compiled form of [LifecycleLoggingEffect]: one report sender for the lifecycle of the owner in composition. */
fun render(uid: String, versionName: String, timeout: Long, httpClient: io.ktor.client.HttpClient, composer: R.p, changed: Int) =
    composer.run { LifecycleLoggingEffect(uid, versionName, timeout, EventLogger(httpClient)) }

/** The control in the home screen's top row that opens settings. */
fun SettingsScaffold(navController: NavController, composer: R.p, changed: Int) = composer.run {
    // Each tap navigates to the SETTINGS route; BackButton and the settings screen's own back
    // button leave it again with popBackStack.
    Button(onClick = { navController.navigate(app.navigation.AppNavigation.SETTINGS) }) {
        Icon(imageVector = Icons.Filled.Settings, contentDescription = "Settings")
    }
}

@Composable
fun BackButton(
    navController: NavController,
) {
    Button(
        onClick = { navController.popBackStack() },
        modifier = Modifier.padding(16.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Color.Blue),
        contentPadding = ButtonDefaults.ContentPadding
    ) {
        Icon(
            imageVector = Icons.Filled.ArrowBackIosNew,
            contentDescription = null
        )
    }
}

@Composable
fun SettingsContent(
    navController: NavController,
    context: Context,
    versionNumber: String,
    redeemHistory: DetectorsViewModel,
    userAccount: DialogViewModel,
    appScreen: String,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // zIndex 1 draws this button over the logo box below it, and the 30 dp offset moves it
            // down into that box's area without changing the column's layout.
            Button(
                onClick = { navController.popBackStack() },
                modifier = Modifier
                    .align(Alignment.Start)
                    .zIndex(1f)
                    .offset(y = 30.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Blue)
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowBackIosNew,
                    contentDescription = null
                )
            }
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp), contentAlignment = Alignment.Center
            ) {
                AppLogo()
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Every click builds a new handler and passes it the tapped label, so what happens
            // depends on the exact label text, including the version number in the ABOUT row.
            SettingsSection(
                header = "CONTACT",
                items = listOf("Mail Us", "Rate Our App"),
                function = { clicked -> ActionHandler(2, appScreen, context)(clicked) },
            )
            SettingsSection(
                header = "USER",
                items = listOf("Restore Purchases", "User ID"),
                function = { clicked -> LambdaDispatcher(userAccount, 2)(clicked) },
            )
            SettingsSection(
                header = "ABOUT",
                items = listOf(
                    "Terms And Conditions",
                    "Privacy Policy",
                    "Version - $versionNumber"
                ),
                function = { clicked -> LambdaDispatcher(navController, 3)(clicked) }
            )
            SettingsSection(
                header = "PRIVACY",
                items = listOf(
                    "Delete Redeemed History",
                ),
                function = { clicked -> LambdaDispatcher(redeemHistory, 4)(clicked) }
            )
            Spacer(modifier = Modifier.height(60.dp))
        }
    }
}


/** The compiled form of [SettingsContent], reached through the composer of the pass under way. */
fun SettingsContent(
    navController: NavController, context: Context, versionNumber: String, redeemHistory: DetectorsViewModel,
    userAccount: DialogViewModel, appScreen: String, composer: R.p, changed: Int,
) = composer.run { SettingsContent(navController, context, versionNumber, redeemHistory, userAccount, appScreen) }

@Composable
fun SettingsSection(
    header: String,
    items: List<String>,
    function: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = header,
            modifier = Modifier.padding(vertical = 8.dp),
            style = TextStyle(color = Color.Gray, fontSize = 14.sp)
        )
        // remember is called inside forEach, so each pressed state belongs to an item's position
        // in the list; if items were reordered, a state would stay with its slot and not with its
        // label.
        items.forEach { item ->
            var isPressed by remember { mutableStateOf(false) }
            val scope = rememberCoroutineScope()
            // A click shows the Secondary text colour for 70 ms and only then runs function, so
            // the action always starts after the press feedback ends.
            Button(
                onClick = {
                    scope.launch {
                        isPressed = true
                        delay(70)
                        isPressed = false
                        function(item)
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.White),
                contentPadding = PaddingValues(
                    horizontal = 16.dp,
                    vertical = 16.dp
                )
            ) {
                Text(
                    text = item,
                    fontSize = 14.sp,
                    color = if (isPressed) Secondary else Color.Unspecified
                )
            }
        }
    }
}

/**
 * An element index must lie in 0 until size; for size 3, index 3 fails here but passes
 * checkPositionIndex.
 */
fun checkElementIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * A header name needs at least one character, and every character must lie in '!' (0x21) through
 * '~' (0x7e), so spaces, control characters and non-ASCII all throw.
 */
fun checkName(name: String) {
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    val length = name.length
    for (i in 0 until length) {
        val charAt = name[i]
        if ('!' > charAt || charAt >= '\u007f') {
            val message = format("Unexpected char %#04x at %d in header name: %s", charAt.code, i, name)
            throw IllegalArgumentException(message)
        }
    }
}

/**
 * A position may equal size, for example an insert point after the last element, so 0..size is
 * accepted.
 */
fun checkPositionIndex(index: Int, size: Int) {
    if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
    }
}

/**
 * Bounds are checked before order, so fromIndex -1 gives IndexOutOfBoundsException even when
 * fromIndex is greater than toIndex; for fromIndex 2, toIndex 1, size 3 the bounds pass and
 * IllegalArgumentException is thrown.
 */
fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
    }
    if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}

/**
 * Values allow tab and the range from space (0x20) through '~' (0x7e); an empty value passes
 * because the loop never runs.
 */
fun checkValue(value: String, name: String) {
    val length = value.length
    for (i in 0 until length) {
        val charAt = value[i]
        if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
            // Values of sensitive headers are left out of the message
            val message = format("Unexpected char %#04x at %d in %s value", charAt.code, i, name) +
                (if (isSensitiveHeader(name)) "" else ": $value")
            throw IllegalArgumentException(message)
        }
    }
}

fun ByteWriteChannel.close() {
    (this as o_2).i(null)
}

fun isSameValue(first: Int, second: Int): Boolean {
    return first == second
}

fun <T> semanticsValueOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<T>): T? {
    // Gives null when the key is not set in the configuration, without throwing.
    return config.getOrElseNullable(key) { null }
}

/**
 * Asks the layout node this modifier node is attached to for a new measure pass.
 */
fun invalidateMeasurement(node: LayoutModifierNode) {
    node.requireLayoutNode().invalidateMeasurements()
}

/**
 * Synchronized on SettingsUi, so the read and update of both cache fields happen as one step.
 */
@Synchronized
fun isInstantApp(context: Context): Boolean {
    val applicationContext = context.applicationContext
    val cachedContext = cachedApplicationContext
    if (cachedContext != null) {
        val cachedFlag = cachedInstantAppFlag
        if (cachedFlag != null && cachedContext === applicationContext) {
            return cachedFlag
        }
    }
    // The flag is cleared before the package manager is asked; if that call throws, the cache is
    // left with no flag and the next call asks again.
    cachedInstantAppFlag = null
    val result = applicationContext.packageManager.isInstantApp
    cachedInstantAppFlag = result
    cachedApplicationContext = applicationContext
    return result
}

// Alternates the characters of both strings; the first may be at most one character longer
fun interleave(first: String, second: String): String {
    // Only first.length - second.length of 0 or 1 is accepted; "abc" and "de" give 1 and produce
    // "adbec", while "ab" and "abc" throw.
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    for (i in 0 until first.length) {
        builder.append(first[i])
        // When first is one character longer, its last character is appended without a partner.
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

fun headersOf(vararg namesAndValues: String?): HttpHeaders {
    // An odd count means a name without a value, so it is rejected before any trimming.
    if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }
    // Works on a copy, so the caller's array keeps its untrimmed values.
    val trimmed = arrayOf(*namesAndValues)
    for (i in trimmed.indices) {
        // Any null entry, name or value, throws before anything is validated.
        val value = trimmed[i] ?: throw IllegalArgumentException("Headers cannot be null")
        trimmed[i] = value.trim()
    }
    // Names sit at even indexes and values at odd ones; for (" Accept ", "text/html ") the pair
    // checked is "Accept" and "text/html".
    for (i in 0..trimmed.lastIndex step 2) {
        val name = trimmed[i]!!
        val value = trimmed[i + 1]!!
        checkName(name)
        checkValue(value, name)
    }
    // The cast holds because the loop above has replaced every entry with a non-null trimmed
    // string.
    @Suppress("UNCHECKED_CAST")
    return HttpHeaders(trimmed as Array<String>)
}

fun ReadableBuffer.readFully(destination: ByteBuffer, length: Int) {
    val memory = memory
    val readPosition = readPosition
    // Fails before touching the destination when fewer than length bytes lie between the read and
    // write positions, so a short read copies nothing.
    if (writePosition - readPosition < length) {
        throw EOFException("Not enough bytes to read a buffer content of size $length.")
    }
    // The caller's limit is saved and restored in finally, so the destination keeps its limit even
    // if the copy throws.
    val limit = destination.limit()
    try {
        // Restrict the destination so that exactly `length` bytes are copied
        destination.limit(destination.position() + length)
        copyBufferTo(memory, destination, readPosition)
    } finally {
        destination.limit(limit)
    }
    // Advances the read position by length only after a successful copy, so the bytes are consumed
    // exactly once.
    discardExact(length)
}
}
