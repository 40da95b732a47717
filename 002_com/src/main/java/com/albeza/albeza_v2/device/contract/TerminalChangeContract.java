package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the 机具划拨 presenter offers its screen.
 */
public interface TerminalChangeContract {

    void changeTerminal(Map<String, Object> body);
}
