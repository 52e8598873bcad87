// Stand-in for the measurement SDK's session tracker (invented name measurement.SessionComponent).
package measurement

import base.ComponentBase

class SessionComponent(host: MeasurementHost) : ComponentBase(host)
