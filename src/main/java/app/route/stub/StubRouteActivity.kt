/*
 * Stub activity with no members of its own, so it behaves exactly like PopupActivity.
 */
package app.route.stub

import app.popup2.PopupActivity

class StubRouteActivity : PopupActivity()
