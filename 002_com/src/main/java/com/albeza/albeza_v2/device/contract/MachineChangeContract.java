package com.albeza.albeza_v2.device.contract;

import java.util.Map;

/**
 * What the 机具更换活动 presenter offers its screen.
 */
public interface MachineChangeContract {

    void changeMachine(Map<String, Object> body);
}
