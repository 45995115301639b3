// Stand-in for the location SDK's base service: a plain Android Service.
package com.transistorsoft.locationmanager.service;

import android.app.Service;

public abstract class AbstractService extends Service {
}
