/*
 * Full-width text drawn with BasicText, with a modifier chain built from the optional height and
 * click handler.
 */
package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * A row of text in a dialog, at least height tall when one is given, clickable when given onClick.
 */
@Composable
fun DialogText(
    text: String,
    style: TextStyle,
    height: Dp = Dp.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // Without onClick, the empty Modifier adds nothing, so the text gets no click semantics or
    // ripple.
    val clickable = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier
    // heightIn comes before wrapContentHeight so the minimum height holds while the text is
    // centred vertically inside it. Dp.Unspecified sets no minimum. Because clickable follows
    // heightIn, the whole minimum height responds to clicks.
    BasicText(
        text = text,
        style = style,
        modifier = Modifier.fillMaxWidth().heightIn(min = height).then(clickable).wrapContentHeight(),
    )
}
