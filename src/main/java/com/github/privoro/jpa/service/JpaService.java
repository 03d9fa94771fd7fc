package com.github.privoro.jpa.service;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * 通用实体服务
 *
 * @param <T>  实体类型
 * @param <ID> 主键类型
 */
public interface JpaService<T, ID> {

    /**
     * 同步所有数据
     */
    void flush();

    /**
     * 保存
     */
    <S extends T> S save(S entity);

    /**
     * 批量保存
     */
    List<T> saveAll(Collection<T> entities);

    /**
     * 更新
     *
     * @return 更新的条数
     */
    int update(T entity);

    /**
     * 批量更新
     */
    int updateAll(Collection<T> entities);

    /**
     * 删除全部
     */
    void deleteAll();

    /**
     * 根据ID删除数据
     */
    void deleteById(ID id);

    /**
     * 批量删除数据
     *
     * @return 删除的条数
     */
    int deleteByIds(ID[] ids);

    /**
     * 根据ID获取值
     */
    T getOne(ID id);

    /**
     * 根据ID查找数据
     */
    Optional<T> findById(ID id);

    /**
     * 根据ID批量获取数据
     */
    List<T> findAllById(Collection<ID> ids);

    /**
     * 获取所有
     */
    List<T> findAll();

    /**
     * 分页查询
     */
    Map<String, Object> page(int pageNum, int pageSize);

    /**
     * 判断是否存在
     */
    boolean existsById(ID id);

    /**
     * 统计数量
     */
    long count();

}
