// Stand-in for the measurement SDK's log component (invented name measurement.LoggingComponent).
package measurement

import base.ComponentBase

class LoggingComponent(host: MeasurementHost) : ComponentBase(host)
