package app.hub;

import java.util.ArrayList;
import java.util.List;

import app.mobility.model.Hub;

import kj.i_2;

import zi.l_2;

public final class HubMapper {

    /**
     * Converts each DTO in order. An empty input gives an empty list.
     */
    public static List<Hub> toHubs(List<HubDto> hubDtos) {
        i_2.e(hubDtos, "<this>");

        List<Hub> list = new ArrayList<>(l_2.n(hubDtos, 10));
        for (HubDto dto : hubDtos) {
            list.add(dto.toHub());
        }
        return list;
    }
}
