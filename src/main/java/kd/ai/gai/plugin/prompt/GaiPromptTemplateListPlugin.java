/*
 * Limits the prompt template list to rows whose enable field matches a flag, and builds a map from
 * LLM service number to localized name using the list returned by the aicc business service.
 */
package kd.ai.gai.plugin.prompt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kd.bos.dataentity.entity.LocaleString;
import kd.bos.form.FormShowParameter;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.list.plugin.AbstractListPlugin;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.DispatchServiceHelper;

import org.apache.commons.lang3.StringUtils;

/**
 * Prompt模板列表插件
 *
 */
public class GaiPromptTemplateListPlugin extends AbstractListPlugin {

    @Override
    public void setFilter(SetFilterEvent e) {
        // The default shows only enabled templates; a non-empty "enable" custom show parameter
        // replaces it, and that value is compared as a string.
        QFilter qFilter = new QFilter("enable", "=", true);
        FormShowParameter fsp = this.getView().getFormShowParameter();
        String enable = (String) fsp.getCustomParam("enable");
        if (StringUtils.isNotEmpty(enable)){
            qFilter = new QFilter("enable", "=", enable);
        }
        // The filter is added before super.setFilter so the base list plugin sees it with the
        // other custom filters.
        e.getCustomQFilters().add(qFilter);
        super.setFilter(e);
    }

    /**
     * 获取 LlM service
     *
     * @return Map<String, String>
     */
    protected Map<String, String> getLlmService() {
        List<Map<String, Object>> serviceList = (List<Map<String, Object>>) DispatchServiceHelper.invokeBizService("ai","aicc","AiccService","getLlmList");
        Map<String, String> map = new HashMap<>(serviceList.size());
        for (Map<String, Object> service : serviceList) {
            // If two services share a number, the later entry overwrites the earlier one.
            map.put((String) service.get("number"), new LocaleString(service.get("name").toString()).getLocaleValue());
        }
        return map;
    }

}
