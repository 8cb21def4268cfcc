/*
 * Declares a broad session contract covering lifecycle calls (start, stop, refresh, close, reset,
 * clear), getters for host, locale, region, account and counts, listener and request access, and
 * JSON building from SDK, request and currency objects. Lookups take string keys or CountQuery,
 * DataPoint and BatchInfo values. Several collections use the raw List, Set and HashSet types, so
 * the interface doesn't fix their element types.
 */
package app.session;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import config.ConfigResult;
import currency.CurrencyConverter;
import app.background.MetricsData;
import sdk.ConfigSnapshot;
import sdk.ResultModel;
import sdk.SdkInstance;
import events.Listener;
import request.RequestModel;
import data.Attribute;
import data.BatchInfo;
import data.CountQuery;
import data.DataPoint;
import service.ServiceException;
import message.MessageContent;

public interface ClientSession {
   MessageContent getState();

   boolean isReady();

   Listener getListener();

   void setListener(Listener listener);

   ConfigSnapshot getPayload();

   void setName(String payload);

   String getDescription();

   void setTitle(String title);

   RequestModel getRequest();

   long getTotal();

   long getDuration();

   String getHost();

   String getLocale();

   int getCount();

   String getAccountId();

   String getRegion();

   Attribute findItem(String api);

   void reset();

   String getSource();

   void setKey(String pkgName);

   void refresh();

   void start();

   void stop();

   void close();

   void clear();

   long computeSize(DataPoint point);

   boolean isValid();

   long getCountFor(CountQuery countQuery);

   List getItems();

   void setItems(List items);

   boolean isEmpty();

   void setStatus(Attribute status);

   void setToken(String token);

   boolean isRunning();

   boolean isActive();

   void setMode(Attribute mode);

   JSONObject toJson(SdkInstance instance) throws JSONException;

   /**
    * Declares JSONException, so callers building request JSON must catch or propagate it.
    */
   JSONObject buildJson(RequestModel model, CurrencyConverter converter, SdkInstance instance) throws JSONException;

   void setResult(ResultModel result);

   ResultModel findResult(String taskId);

   /**
    * Can fail either while handling JSON or with a ServiceException, and callers must handle both.
    */
   ConfigResult loadConfig() throws JSONException, ServiceException;

   List getEntries();

   void setLevel(int level);

   void setTimestamp(long timestamp);

   CurrencyConverter getOptions();

   void setDelay(long interval);

   void setFlags(HashSet flag);

   int indexOf(BatchInfo backupItem);

   int countOf(BatchInfo backupItem);

   long sizeOf(BatchInfo backupItem);

   Set getKeys();

   void setEnabled(boolean enabled);

   void setVisible(boolean visible);

   /**
    * Retrieving metrics is also declared to throw JSONException.
    */
   MetricsData getMetrics() throws JSONException;
}
